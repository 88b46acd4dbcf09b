/*
 * Decides whether a supplier is disabled from its block code. The answer is false when
 * Validaciones.isNullEmptyOrDash accepts the code or when the code is exactly one space, and true
 * for every other value.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;

public class ProveedorCapServicioImpl implements IProveedorCapServicio {

	@Override
	public boolean esProveedorInhabilitado(String codigoBloqueoProveedor) {

		boolean salida = true;

		// The single-space check is separate, so a one-blank code counts as "no block" even if the
		// utility treats it otherwise.
		if (Validaciones.isNullEmptyOrDash(codigoBloqueoProveedor) || " ".equals(codigoBloqueoProveedor)) {
			salida = false;
		} else {
			// Every case listed here, and the default, sets true, so any other code, listed or
			// not, reports the supplier as disabled.
			switch (codigoBloqueoProveedor) {
			case "B":
				salida = true;
				break;
			case "C":
				salida = true;
				break;
			case "0":
				salida = true;
				break;
			case "1":
				salida = true;
				break;
			case "2":
				salida = true;
				break;
			case "3":
				salida = true;
				break;
			case "4":
				salida = true;
				break;
			case "5":
				salida = true;
				break;
			case "6":
				salida = true;
				break;
			case "8":
				salida = true;
				break;
			case "9":
				salida = true;
				break;
			default:
				salida = true;
				break;
			}
		}

		return salida;
	}

}
