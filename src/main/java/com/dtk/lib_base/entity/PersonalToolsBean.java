package com.dtk.lib_base.entity;

/**
 * A tool of the personal pages: name, icon, and the jump type with its value.
 */
public class PersonalToolsBean {

    private String name;
    private String icon;
    private int jump_type;
    private String jump_value;

    public PersonalToolsBean(String name, int jump_type, String jump_value) {
        this.name = name;
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
