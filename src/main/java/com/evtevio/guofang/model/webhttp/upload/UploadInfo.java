/*
 * Declares an empty upload class with no fields or methods.
 */
package com.evtevio.guofang.model.webhttp.upload;

public class UploadInfo {
}
