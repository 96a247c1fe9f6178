package io.realm;

/**
 * Stand-in for Realm's RealmObject: the base of the classes that the in-memory Realm stand-in
 * stores.
 */
public abstract class RealmObject {
}
