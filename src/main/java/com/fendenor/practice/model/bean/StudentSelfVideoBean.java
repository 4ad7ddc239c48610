package com.fendenor.practice.model.bean;

/**
 * A student's own video; vstate 1 = read by the teacher, is_recommend 1 = recommended.
 */
public class StudentSelfVideoBean extends VideoHouse {

    /**
     * Any value other than 1 reads as unread, and 0 is also the default.
     */
    private int vstate;
    /**
     * Only 1 means recommended; the default 0 means it is not.
     */
    private int is_recommend;

    public int getVstate() {
        return vstate;
    }

    public void setVstate(int vstate) {
        this.vstate = vstate;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }
}
