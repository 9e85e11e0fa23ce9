package com.dallara.situate;

/**
 * An access-control list: each principal's name with its permissions.
 */
public class Acl extends Attributes {
}
