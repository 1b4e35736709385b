package com.renribex.quick;

import com.renribex.sdkcommunication.GameConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import gameserver.GameServer;
import gank.com.androidgamesdk.GameApi;

/** The game server's stand-in on 127.0.0.1, with GameConfig's server setting pointed at it. */
public class LocalGameServer extends ExternalResource {
    public GameServer server;

    @Override
    protected void before() throws Exception {
        // Each test gets a fresh server, so a closed notice set in one test stays with that test's
        // server.
        server = new GameServer();
        // Set before any activity is built in the test, so the first sign-in already goes to this
        // server. Both settings share one port.
        GameConfig.LOGIN_SERVER = server.url();
        GameConfig.SDK_SERVER = server.url();
    }

    @Override
    protected void after() {
        server.stop();
        // GameApi keeps a closed notice for the rest of the process; each test starts open.
        ReflectionHelpers.setField(GameApi.getInstance(), "isOpen", true);
    }
}
