package ar.com.zalvafen.shiva.negocio.semaforo;

/**
 * Reglas de gestionabilidad del semáforo. La posición ordena las reglas: la de número n va en
 * n * 10 y su variante n_m en n * 10 + m; R2_SHIVA y R2_NOT_SHIVA comparten la posición de R2, así
 * que entre ellas decide el orden de la lista.
 */
public enum PostReglaEnum {
	R2_SHIVA(20),
	R2_NOT_SHIVA(20),
	R2(20),
	R2_1(21),
	R2_2(22),
	R3(30),
	R5(50),
	R6(60),
	R7(70),
	R8(80),
	R9(90),
	R10(100),
	R11(110),
	R12(120),
	R13(130),
	R14(140),
	R15(150),
	R17(170),
	R18(180),
	R19(190),
	R20(200),
	R21(210),
	R22(220),
	R23(230),
	R24(240),
	R26(260),
	R27(270),
	R28(280),
	R30(300),
	R32(320),
	R35(350),
	R36(360),
	R37(370),
	R38(380),
	R39(390),
	R40(400),
	R40_1(401),
	R41(410),
	R42(420),
	R43(430),
	R44(440),
	R45(450),
	R46(460),
	R47(470);

	final int posicion;

	private PostReglaEnum(int posicion) {
		this.posicion = posicion;
	}
}
