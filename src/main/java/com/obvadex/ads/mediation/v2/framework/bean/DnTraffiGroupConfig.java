/*
 * Holds a user segment for traffic grouping: user id, gender, channel and sub-channel, age, value
 * group and custom key-value pairs. All of these are set once in the constructor and read through
 * getters, with no setters.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import java.util.Map;

/**
 * User segment handed to the mediation SDK for traffic grouping.
 */
public class DnTraffiGroupConfig {

    private final String userId;
    private final String gender;
    private final String channel;
    private final String subChannel;
    /**
     * A plain int, so an unknown age has no null form and carries whatever number the caller
     * passes.
     */
    private final int age;
    private final String userValueGroup;
    /**
     * The map is stored as passed, not copied, so later changes by the caller show through
     * getCustomInfos.
     */
    private final Map<String, String> customInfos;

    public DnTraffiGroupConfig(String userId, String gender, String channel, String subChannel, int age,
                               String userValueGroup, Map<String, String> customInfos) {
        this.userId = userId;
        this.gender = gender;
        this.channel = channel;
        this.subChannel = subChannel;
        this.age = age;
        this.userValueGroup = userValueGroup;
        this.customInfos = customInfos;
    }

    public String getUserId() {
        return userId;
    }

    public String getGender() {
        return gender;
    }

    public String getChannel() {
        return channel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public int getAge() {
        return age;
    }

    public String getUserValueGroup() {
        return userValueGroup;
    }

    public Map<String, String> getCustomInfos() {
        return customInfos;
    }
}
