/*
 * Looks up chants, teams and staff picks in the app's Realm; each method builds one query and
 * returns its results.
 */
package com.zalmelix.data;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class Query {

    /**
     * Opened when the Query is constructed, so Realm.init must have run first.
     */
    private final Realm realm = Realm.getDefaultInstance();

    public List<Chant> findByTeam(int teamId) {
        return realm.where(Chant.class).equalTo("teamId", teamId).findAll();
    }

    public List<Chant> findByTeam(int teamId, String field, Sort sort) {
        return realm.where(Chant.class).equalTo("teamId", teamId).findAllSorted(field, sort);
    }

    public List<Chant> findByTeamAndType(int teamId, ChantType type) {
        // Type is stored as the enum's name, so CLUB matches the string "CLUB".
        return realm.where(Chant.class).equalTo("teamId", teamId).equalTo("type", type.name()).findAll();
    }

    public Team findTeamById(Integer id) {
        return realm.where(Team.class).equalTo("id", id).findFirst();
    }

    public List<Topchant> listAllTopchantSortedByTopchantDateDesc() {
        // Newest pick first.
        return realm.where(Topchant.class).findAllSorted("topchantDate", Sort.DESCENDING);
    }
}
