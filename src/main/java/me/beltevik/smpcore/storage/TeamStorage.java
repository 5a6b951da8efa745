/*
 * Declares the TeamStorage type, which has no members.
 */
package me.beltevik.smpcore.storage;

public class TeamStorage {


}
