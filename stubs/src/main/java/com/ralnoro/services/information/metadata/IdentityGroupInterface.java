package com.ralnoro.services.information.metadata;

/** Stand-in for the platform's IdentityGroupInterface. */
public interface IdentityGroupInterface extends MetadataInterface {
}
