/*
 * Declares no fields, so it carries only what StatusWo carries.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class AreaWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

}
