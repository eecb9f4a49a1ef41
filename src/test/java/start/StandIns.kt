package start

import standin.adserver.AdServer
import standin.cinemaapi.CinemaApi
import standin.collector.Collector

/** The stand-in servers of stubs/standin that the app's clients reach through a setting, started for the start command and the library examples. */
object StandIns {

    /**
     * Starts the cinema API, the ad server and the collector on 127.0.0.1 at free ports and points
     * the settings cinema.api.url, melsadex.adserver.url and estat.auth.url at them; gives back
     * their addresses in that order.
     */
    fun start(): List<String> {
        // Each server binds port 0 and is started before its setting is set, so the setting names
        // the port actually bound.
        val cinema = "http://127.0.0.1:${CinemaApi.start(0).address.port}/"
        val ads = "http://127.0.0.1:${AdServer.start(0).address.port}"
        // The cinema address ends in '/', the ad server's has none, and the collector's ends in
        // its /auth path.
        val collector = "http://127.0.0.1:${Collector.start(0).address.port}/auth"
        System.setProperty("cinema.api.url", cinema)
        System.setProperty("melsadex.adserver.url", ads)
        System.setProperty("estat.auth.url", collector)
        // Callers destructure this list by position, so the order is part of the contract.
        return listOf(cinema, ads, collector)
    }
}
