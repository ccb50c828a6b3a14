package ua.braretia.viafix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

import us.myles.ViaVersion.api.Via;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void on(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        int version = Via.getAPI().getPlayerVersion(player);
        // Clients on protocol 47 or older landing on the top of a grass path block are moved up to the full block height
        if (version <= 47) {
            Location location = event.getTo();
            // 0.9375 is exactly representable as a double, so this exact comparison matches only a
            // Y of the block plus 0.9375.
            if (location.getBlock().getType().equals(Material.GRASS_PATH) && location.getY() - location.getBlockY() == 0.9375) {
                // For example, a Y of 64.9375 becomes 65.0.
                location.setY(location.getBlockY() + 1);
            }
        }
    }
}
