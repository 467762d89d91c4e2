/*
 * Holds the address and title that a ModuleId 0 carousel item passes to HrefLinkActivity as the
 * linkUrl and title extras.
 */
package com.exam.zfgo360.Guide.module.carouselimage.models;

public class ParamsHrefLinkModel {
        public String LinkUrl;
        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }

        public String  Title;
        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

}
