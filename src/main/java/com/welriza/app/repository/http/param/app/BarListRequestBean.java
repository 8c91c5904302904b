/*
 * A field-less parameter that the tab-list call posts as its JSON body.
 */
package com.welriza.app.repository.http.param.app;

public class BarListRequestBean {
}
