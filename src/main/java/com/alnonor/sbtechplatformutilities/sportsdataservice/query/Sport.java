/*
 * Enumerates sports, each with a numeric id and a display name, and lets an Android Parcel carry
 * them. The ids skip numbers, so getId() is the only link to the service's numbering and ordinal()
 * never matches it. The Parcel form stores the ordinal, not the id, so the writer and the reader
 * must use the same constant order.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

import android.os.Parcel;
import android.os.Parcelable;

public enum Sport implements Parcelable {
    SOCCER(1, "Soccer"),
    BASKETBALL(2, "Basketball"),
    AMERICAN_FOOTBALL(3, "American Football"),
    TENNIS(6, "Tennis"),
    BASEBALL(7, "Baseball"),
    ICE_HOCKEY(8, "Ice Hockey"),
    SPECIALS(9, "Specials"),
    HANDBALL(10, "Handball"),
    RUGBY_LEAGUE(11, "Rugby League"),
    GOLF(12, "Golf"),
    SNOOKER_AND_POOL(13, "Snooker & Pool"),
    MOTOR_RACING(14, "Motor Racing"),
    DARTS(15, "Darts"),
    CYCLING(16, "Cycling"),
    SPEEDWAY(18, "Speedway"),
    VOLLEYBALL(19, "Volleyball"),
    BOXING(20, "Boxing"),
    HOCKEY(23, "Hockey"),
    FLOORBALl(24, "Floorball"),
    FUTSAL(25, "Futsal"),
    TABLE_TENNIS(26, "Table Tennis"),
    BOWLS(27, "Bowls"),
    WINTER_SPORTS(28, "Winter Sports"),
    SAILING(30, "Sailing"),
    WASSERBALL(31, "Wasserball"),
    BEACH_VOLLEYBALL(32, "Beach Volleyball"),
    BEACH_SOCCER(33, "Beach Soccer"),
    BADMINTON(34, "Badminton"),
    RUGBY_UNION(35, "Rugby Union"),
    TROTTING(36, "Trotting"),
    OLYMPIC_GAMES(38, "Olympic Games"),
    BANDY(39, "Bandy"),
    BEACH_HANDBALL(40, "Beach Handball"),
    AUSSIE_RULES(41, "Aussie Rules"),
    WINTER_OLYMPIC(42, "Winter Olympics"),
    MMA(43, "MMA"),
    SHOOTING(44, "Shooting"),
    SWIMMING(45, "Swimming"),
    GYMNASTICS(46, "Gymnastics"),
    ROWING(47, "Rowing"),
    TRIATHLON(48, "Triathlon"),
    CANOEING(49, "Canoeing"),
    JUDO(50, "Judo"),
    WRESTLING(51, "Wrestling"),
    CRICKET(59, "Cricket"),
    SURFING(60, "Surfing"),
    HORSE_RACING(61, "Horse Racing"),
    VIRTUAL_SPORTS(62, "Virtual Sports"),
    NETBALL(63, "Netball"),
    E_SPORTS(64, "E-Sports"),
    CHESS(65, "Chess"),
    GREYHOUNDS(66, "Greyhounds"),
    GAELIC_FOOTBALL(67, "Gaelic Football"),
    GAELIC_HURLING(68, "Gaelic Hurling"),
    /**
     * Has the same display name as VIRTUAL_SPORTS; only the id tells the two apart.
     */
    VIRTUAL_SPORTS_1(70, "Virtual Sports"),
    RACKETLON(71, "Racketlon");

    private final int id;
    private final String name;

    Sport(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns 0 because a Sport writes only an int to the Parcel and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, so inserting or reordering constants changes which Sport an old
        // parcelled value maps to, while changing an id does not.
        dest.writeInt(ordinal());
    }

    public final static Parcelable.Creator<Sport> CREATOR = new Parcelable.Creator<Sport>() {

        @Override
        public Sport createFromParcel(Parcel source) {
            // Indexes values() by the stored ordinal; an int outside 0 to values().length - 1
            // throws ArrayIndexOutOfBoundsException.
            return Sport.values()[source.readInt()];
        }

        @Override
        public Sport[] newArray(int size) {
            return new Sport[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
