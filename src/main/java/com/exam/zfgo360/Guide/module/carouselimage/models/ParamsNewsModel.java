/*
 * Holds the article id that a ModuleId 9 carousel item passes as the articleId extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsNewsModel {
    public int ArticleId;

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int articleId) {
        ArticleId = articleId;
    }

}
