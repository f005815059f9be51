// Stand-in for Fabric API's FabricClientCommandSource: who ran a client command.
package net.fabricmc.fabric.api.client.command.v2;

public class FabricClientCommandSource {
}
