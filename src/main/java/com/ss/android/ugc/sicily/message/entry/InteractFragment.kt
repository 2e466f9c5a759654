package com.ss.android.ugc.sicily.message.entry

/**
 * Header of the interaction user list. Like the message tab's header, it pushes the notice list
 * below itself once laid out.
 */
class InteractFragment : HeaderSpacer()
