// Stand-in for Minecraft's ClientWorld: holds the client's copies of the server's entities.
package net.minecraft;

public class class_638 extends class_1937 {
}
