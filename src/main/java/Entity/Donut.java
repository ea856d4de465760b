package Entity;

import Entity.Enemies.Carrot;

import TileMap.TileMap_2;

//la ciambella lanciata dal giocatore: vola come la carota
public class Donut extends Carrot {

	public Donut(TileMap_2 tm, boolean right) {
		super(tm, right, "/Sprites/Player/donut.gif");
	}
}
