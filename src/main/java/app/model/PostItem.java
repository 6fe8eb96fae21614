/*
 * Holds one post's image URL and signature, which MainActivity.readPosts fills straight from each
 * JSON post.
 */
package app.model;

/**
 * One post of the server's lists: its image and the signature that tells a changed image apart
 */
public class PostItem {

    public String imageUrl;
    public String signature;

    public PostItem(String imageUrl, String signature) {
        this.imageUrl = imageUrl;
        this.signature = signature;
    }
}
