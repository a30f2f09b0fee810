/*
 * Holder for a comment string and a user id, exposed through getters only.
 */
package com.telvomex.odiatube.model;

public class Comment {

    private String userId;
    private String comment;

    public String getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }
}
