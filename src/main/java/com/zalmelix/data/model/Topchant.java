/*
 * A staff pick held in Realm: the chant picked and when it was picked.
 */
package com.zalmelix.data.model;

import io.realm.RealmObject;

import java.util.Date;

public class Topchant extends RealmObject implements Browsable {
    private int id;
    private Chant chant;
    private Date topchantDate;

    @Override
    public Chant getChant() {
        return chant;
    }

    public Date getTopchantDate() {
        return topchantDate;
    }
}
