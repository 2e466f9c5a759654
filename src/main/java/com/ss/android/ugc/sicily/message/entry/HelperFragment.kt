package com.ss.android.ugc.sicily.message.entry

/**
 * Header of the notice helper list. Like the message tab's header, it pushes the notice list
 * below itself once laid out.
 */
class HelperFragment : HeaderSpacer()
