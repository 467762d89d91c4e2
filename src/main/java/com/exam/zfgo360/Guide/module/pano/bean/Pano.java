package com.exam.zfgo360.Guide.module.pano.bean;

/**
 * Item type of pano.adapter.PanoAdapter, which nothing uses; the adapter reads no field of it.
 */
public class Pano {
}
