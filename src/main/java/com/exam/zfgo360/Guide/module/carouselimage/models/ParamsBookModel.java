/*
 * Holds the book id that a ModuleId 3 carousel item passes as the textbookId extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsBookModel {
        public int BookId;
        public int getBookId() {
            return BookId;
        }

        public void setBookId(int bookId) {
            BookId = bookId;
        }

}
