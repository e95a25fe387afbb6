package com.dordarex.shoppingguide.manager;

/**
 * The names of the user identities (levels 1 to 4).
 */
public class UserLevelManager {

    private static final UserLevelManager INSTANCE = new UserLevelManager();
    private static final String[] NAMES = {"普通会员", "超级会员", "合伙人", "联合创始人"};

    public static UserLevelManager getInstance() {
        return INSTANCE;
    }

    /** identity "1" to "4"; any other gives "". */
    public String getLevelName(String identity) {
        try {
            return NAMES[Integer.parseInt(identity) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
