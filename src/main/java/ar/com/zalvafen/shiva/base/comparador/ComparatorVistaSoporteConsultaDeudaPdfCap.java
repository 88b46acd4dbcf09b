/*
 * Orders debt-query rows for a PDF: rows are grouped by their system's short description, with
 * CALIPSO rows placed after every other system and the remaining systems in alphabetical order.
 * Within one system, rows are ordered by due date, then by voucher number, then by balance. At the
 * date and voucher keys, a missing value sorts ahead of a present one.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;

import java.util.Comparator;

public class ComparatorVistaSoporteConsultaDeudaPdfCap implements Comparator<VistaSoporteConsultaDeudaPdfCap> {

    @Override
    public int compare(VistaSoporteConsultaDeudaPdfCap o1, VistaSoporteConsultaDeudaPdfCap o2) {
        int i = 0;
        // Both rows need a non-null sistema with a non-null short description. Only this branch
        // assigns i, because every same-system path returns directly.
        if (! o1.getSistema().getDescripcionCorta().equals(o2.getSistema().getDescripcionCorta())) {
            // For example, o1 on CALIPSO and o2 on another system gives 1, so o1 sorts after o2.
            if (o1.getSistema().getDescripcionCorta().equals(SistemaEnum.CALIPSO.getDescripcionCorta())) {
                i = 1;
            } else if (o2.getSistema().getDescripcionCorta().equals(SistemaEnum.CALIPSO.getDescripcionCorta())) {
                i = -1;
            } else  {
                i = o1.getSistema().getDescripcionCorta().compareTo(o2.getSistema().getDescripcionCorta());
            }

        } else  {
            // A missing due date sorts before a present one; rows with no due date fall through
            // to the voucher-number and balance tiebreakers.
            if (!Validaciones.isObjectNull(o1.getFechaDateVto()) && Validaciones.isObjectNull(o2.getFechaDateVto())) {
                return 1;
            } else  {
                // This is reached only when o2 also has a due date, because the case where o2's
                // date is missing already returned above.
                if (!Validaciones.isObjectNull(o1.getFechaDateVto())) {
                    return o1.getFechaDateVto().compareTo(o2.getFechaDateVto());
                } else if (Validaciones.isObjectNull(o1.getFechaDateVto()) && !Validaciones.isObjectNull(o2.getFechaDateVto())) {
                        return -1;
                } else  {
                    if (!Validaciones.isObjectNull(o1.getNroDeComprobante()) && !Validaciones.isObjectNull(o2.getNroDeComprobante())) {
                        return o1.getNroDeComprobante().compareTo(o2.getNroDeComprobante());
                    }  else if (Validaciones.isObjectNull(o1.getNroDeComprobante()) && !Validaciones.isObjectNull(o2.getNroDeComprobante())) {
                        return -1;
                    }  else if (!Validaciones.isObjectNull(o1.getNroDeComprobante())) {
                        return 1;
                    }  else {
                        // With both voucher numbers missing, the balances are passed as o2, o1,
                        // which reverses the order ComparadorNulos.comparar gives.
                        return ComparadorNulos.comparar(o2.getSaldo(), o1.getSaldo());
                    }

                }


            }

        }
        return i;

    }


}
