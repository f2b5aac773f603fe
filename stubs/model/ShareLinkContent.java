package model;

/**
 * Stand-in for the Facebook SDK's link share content: the link to share.
 */
public class ShareLinkContent extends ShareContent {

    public final String contentUrl;

    public ShareLinkContent(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
