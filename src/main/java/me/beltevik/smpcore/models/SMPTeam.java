/*
 * Holds a team name and the UUIDs of its players.
 */
package me.beltevik.smpcore.models;

import java.util.List;
import java.util.UUID;

public class SMPTeam {
    String name;
    List<UUID> players;
}
