/*
 * A chant held in Realm with its team id, type name and release date.
 */
package com.zalmelix.data.model;

import io.realm.RealmObject;

import java.util.Date;

public class Chant extends RealmObject implements Browsable {
    private int id;
    private String name;
    private int teamId;
    /** The name of its ChantType. */
    private String type;
    private Date releaseDate;

    public String getName() {
        return name;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    @Override
    public Chant getChant() {
        // A chant is its own Browsable item, so chant lists need no wrapper.
        return this;
    }
}
