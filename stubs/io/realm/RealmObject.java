package io.realm;

/**
 * Stand-in for Realm's RealmObject: the base of the objects that the Realm stand-in stores.
 */
public abstract class RealmObject {
}
