package com.baijiayun.liveuibase.utils

import com.baijiayun.livecore.context.LiveRoom

/** Teachers and assistants run the room and see everything in it, e.g. every question. */
fun LiveRoom.isAdmin(): Boolean = isTeacherOrAssistant
