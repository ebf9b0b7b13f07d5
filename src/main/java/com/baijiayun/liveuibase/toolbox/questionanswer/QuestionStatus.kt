package com.baijiayun.liveuibase.toolbox.questionanswer

/** Bits of a question's status; a published question is shown to everyone in the room. */
enum class QuestionStatus(val status: Int) {
    QuestionPublished(1)
}
