/*
 * A team held in Realm; only its abbreviation is exposed.
 */
package com.zalmelix.data.model;

import io.realm.RealmObject;

public class Team extends RealmObject {
    private int id;
    private String name;
    private String abbrev;

    public String getAbbrev() {
        return abbrev;
    }
}
