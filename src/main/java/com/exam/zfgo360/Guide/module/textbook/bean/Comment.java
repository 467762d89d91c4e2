package com.exam.zfgo360.Guide.module.textbook.bean;

/**
 * A comment on a textbook, as listed by the (unreachable) comment tab. No caller reads any field,
 * and no endpoint serves textbook comments.
 */
public class Comment {
}
