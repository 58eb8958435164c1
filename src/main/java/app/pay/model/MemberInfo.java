/*
 * A read-only holder with no setters, so its values arrive only through JSON mapping by field
 * name; a key missing from the JSON leaves a String field null and a long field 0.
 */
package app.pay.model;

/**
 * The signed-in user's member state, copied from the account library's UserBean by JSON field
 * names and kept by AdUtils.
 */
public class MemberInfo {

    private String userId;
    /**
     * Kept spelled as it stands, because the JSON mapping matches on the field name; renaming it
     * would leave the value null.
     */
    private String nikeName;
    private String phoneNo;
    private String guestStatus;
    private String memberStatus;
    private long memberStart;
    private long memberEnd;
    private String firstInterest;
    private String signStatus;
    private String specialMember;

    public String getUserId() {
        return userId;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public long getMemberStart() {
        return memberStart;
    }

    public long getMemberEnd() {
        return memberEnd;
    }

    public String getFirstInterest() {
        return firstInterest;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSpecialMember() {
        return specialMember;
    }
}
