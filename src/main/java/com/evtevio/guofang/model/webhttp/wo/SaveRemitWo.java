/*
 * An empty subclass of StatusWo that carries only its status and err.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class SaveRemitWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

}
