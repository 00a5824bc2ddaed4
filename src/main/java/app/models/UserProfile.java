/*
 * Holds a user's name, email, creation date, long points, country and a double rate in final
 * fields. No checks are made on any of them.
 */
package app.models;

import java.util.Date;

public final class UserProfile {
    public final String name;
    public final String email;
    public final Date createdAt;
    public final long points;
    public final String country;
    public final double rate;

    public UserProfile(String name, String email, Date createdAt, long points, String country, double rate) {
        this.name = name;
        this.email = email;
        this.createdAt = createdAt;
        this.points = points;
        this.country = country;
        this.rate = rate;
    }
}
