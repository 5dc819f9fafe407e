package com.ralnoro.services.information.metadata;

/**
 * Stand-in for the platform's IdentityGroup metadata object.
 */
public class IdentityGroup extends Metadata implements IdentityGroupInterface {
}
