package com.xg.roomba.cloud.entity;

/**
 * One country of the country list. No caller reads its fields.
 */
public class CountryEntity {
}
