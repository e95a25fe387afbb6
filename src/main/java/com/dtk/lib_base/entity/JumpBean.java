package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * Where an entry leads: its jump type, the value it needs (a url, an id) and the title to show.
 */
public class JumpBean implements Serializable {

    private int jump_type;
    private String jump_value;
    private String jump_title;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }
}
