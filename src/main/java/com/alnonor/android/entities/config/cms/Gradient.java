/*
 * Describes a gradient by a type string and an angle, with Gson reading both from JSON. The type
 * string is not checked against the two constants, so any string is kept. A missing angle reads as
 * 0.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class Gradient {
    /**
     * The type field is matched against this value and TYPE_RADIAL by callers, since nothing here
     * limits it.
     */
    public final static String TYPE_LINEAR = "linear";

    @SerializedName("type")
    private String type;

    public static final String TYPE_RADIAL = "radial";

    /**
     * This constructor leaves the type null and the angle null, and getAngle reports the null
     * angle as 0.
     */
    public Gradient() {
    }

    public Gradient(String type, Integer angle) {
        this.type = type;
        this.angle = angle;
    }

    /**
     * The angle is boxed so that a missing JSON value stays null rather than defaulting silently.
     */
    @SerializedName("angle")
    private Integer angle;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unboxes with a null guard, so a gradient without an angle reports 0 instead of throwing.
     */
    public int getAngle() {
        return angle != null ? angle : 0;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    @Override
    public String toString() {
        return "Gradient{" +
                "type='" + type + '\'' +
                ", angle=" + angle +
                '}';
    }

    /**
     * Returns a new linear gradient at 45 on each call, so callers may change it without affecting
     * others.
     */
    public static Gradient getDefault() {
        return new Gradient(TYPE_LINEAR, 45);
    }

}
