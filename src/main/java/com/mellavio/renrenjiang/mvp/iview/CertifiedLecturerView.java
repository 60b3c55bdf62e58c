/*
 * Marker view interface with no methods; implementing it adds no obligations.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface CertifiedLecturerView{
}
