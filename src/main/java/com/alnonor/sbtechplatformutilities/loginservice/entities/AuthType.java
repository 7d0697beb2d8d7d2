/*
 * The second-factor kinds a LoginResponse can report in auth_type.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

public enum AuthType {
    GA,
    SMS,
    Email
}
