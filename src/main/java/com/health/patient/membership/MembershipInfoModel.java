/*
 * A mutable bean of the user's membership card, with a getter and a setter for each field except
 * level, which has only a setter. The tier is read back only through the three is*Membership
 * checks, which compare level with the LEVEL_ constants. hasTreatmentCard derives card ownership
 * from cardId alone.
 */
package com.health.patient.membership;

import android.text.TextUtils;

/**
 * The current user's membership card as the membership views show it (filled from the server's
 * JSON). Without a card id the user has no treatment card.
 */
public class MembershipInfoModel {

    /** Membership tiers, the value of level. */
    public static final int LEVEL_ORDINARY = 1;
    public static final int LEVEL_GOLD = 2;
    public static final int LEVEL_DIAMOND = 3;

    private String cardId;
    private String name;
    /** 0 oneself, 1 parent, 2 spouse, 3 children, 4 other. */
    private int relationship;
    /**
     * cardNumber is separate from cardId, and only cardId decides hasTreatmentCard.
     */
    private String cardNumber;
    private String buildDate;
    private String cardNumberIconUrl;
    private String mobile;
    /**
     * A flag of its own, not derived from level or cardId in this class.
     */
    private boolean membership;
    /**
     * Outside 1 to 3, including the default 0 when unset, all three tier checks return false; for
     * example, level 2 makes only isGoldMembership true.
     */
    private int level;
    /**
     * A separate display string for the tier; no code here keeps it in step with level.
     */
    private String membershipLevel;
    private String membershipLevelIcon;
    /**
     * Balance and unit are kept as strings and go through no arithmetic here.
     */
    private String balance;
    private String unit;

    /**
     * Both a null and an empty cardId count as no card, since TextUtils.isEmpty covers both.
     */
    public boolean hasTreatmentCard() {
        return !TextUtils.isEmpty(cardId);
    }

    public boolean isOrdinaryMembership() {
        return level == LEVEL_ORDINARY;
    }

    public boolean isGoldMembership() {
        return level == LEVEL_GOLD;
    }

    public boolean isDiamondMembership() {
        return level == LEVEL_DIAMOND;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getCardNumberIconUrl() {
        return cardNumberIconUrl;
    }

    public void setCardNumberIconUrl(String cardNumberIconUrl) {
        this.cardNumberIconUrl = cardNumberIconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isMembership() {
        return membership;
    }

    public void setMembership(boolean membership) {
        this.membership = membership;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public String getMembershipLevelIcon() {
        return membershipLevelIcon;
    }

    public void setMembershipLevelIcon(String membershipLevelIcon) {
        this.membershipLevelIcon = membershipLevelIcon;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
