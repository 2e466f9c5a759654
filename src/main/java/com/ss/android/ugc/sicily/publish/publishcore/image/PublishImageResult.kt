package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * One image of a group written out for publishing: its file and its size in pixels.
 */
class PublishImageResult(val exportPath: String, val imageWidth: Float, val imageHeight: Float)
