package com;

/**
 * Stand-in for the build-time constant that holds the address of the brand's remote panel (the
 * app-config server). That server is not part of this project, so no address is known: the value
 * is empty, and requests built on it are never sent (they lack "http").
 */
public class PanelUrl {
    public static String _panelUrl = "";
}
