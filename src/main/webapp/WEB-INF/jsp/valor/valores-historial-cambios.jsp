<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Historial del valor <c:out value="${valorDto.idValor}" /></h2>
<p><c:out value="${valorDto.tipoValor}" /> | Cliente <c:out value="${valorDto.codCliente}" /> | Importe <c:out value="${valorDto.importe}" /> | Estado <c:out value="${valorDto.estadoValor}" /></p>
<table>
	<tr><th>Fecha</th><th>Estado</th><th>Usuario</th><th>Datos modificados</th></tr>
	<c:forEach items="${historicoDto}" var="h"><tr><td><c:out value="${h.fecha}" /></td><td><c:out value="${h.estado}" /></td><td><c:out value="${h.usuario}" /></td><td><c:out value="${h.datosModificados}" /></td></tr></c:forEach>
</table>
<c:forEach items="${valorDto.listaComprobantes}" var="c"><p>Comprobante: <a href="${ctx}/valor/descargarComprobante?id=${c.idComprobante}"><c:out value="${c.descripcionArchivo}" /></a></p></c:forEach>
<p><a href="${ctx}/vuelta-busqueda">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
