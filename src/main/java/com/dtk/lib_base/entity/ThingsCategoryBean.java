/*
 * Nests the category types; only ChildBean carries data. ChildBean implements Parcelable so that a
 * child category can be put into a Bundle or an Intent.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The things categories, each with its child categories.
 */
public class ThingsCategoryBean {

    public static class CategoriesBean {

        /** A child category: its id and name. */
        public static class ChildBean implements Parcelable {
            private final String id;
            private final String name;

            public ChildBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // id is written before name, and createFromParcel must read them back in that same
                // order.
                dest.writeString(id);
                dest.writeString(name);
            }

            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the first readString yields id
                    // and the second yields name, which matches the write order.
                    return new ChildBean(in.readString(), in.readString());
                }

                @Override
                public ChildBean[] newArray(int size) {
                    // Called by the framework when it unmarshals an array of children.
                    return new ChildBean[size];
                }
            };
        }
    }
}
