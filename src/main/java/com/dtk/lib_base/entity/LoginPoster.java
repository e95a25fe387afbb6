package com.dtk.lib_base.entity;

/**
 * Posted on the EventBus when the user logs in or out.
 */
public class LoginPoster {
}
