<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Historial del valor <c:out value="${valorDto.idValor}" /></h2>
<p><c:out value="${valorDto.tipoValor}" /> | Cliente <c:out value="${valorDto.codCliente}" /> | Importe <c:out value="${valorDto.importe}" /> | Estado <c:out value="${valorDto.estadoValor}" /></p>
<table>
	<tr><th>Fecha</th><th>Estado</th><th>Usuario</th><th>Datos modificados</th></tr>
	<c:forEach items="${historicoDto}" var="h"><tr><td><c:out value="${h.fecha}" /></td><td><c:out value="${h.estado}" /></td><td><c:out value="${h.usuario}" /></td><td><c:out value="${h.datosModificados}" /></td></tr></c:forEach>
</table>
<form id="comprobante" method="post" action="${ctx}/procesar-abrir-comprobante-historial"><input type="hidden" name="idValor" value="${valorDto.idValor}"><input type="hidden" name="idComprobanteSelected">
<c:forEach items="${valorDto.listaComprobantes}" var="c"><p>Comprobante: <c:out value="${c.descripcionArchivo}" /> (<c:out value="${c.nombreArchivo}" />) <button type="button" onclick="this.form.idComprobanteSelected.value='${c.id}';this.form.submit()">Abrir</button></p></c:forEach>
</form>
<c:if test="${imprimibleArchivo}"><p><a href="${ctx}/abrir-documento-plano">Descargar el comprobante abierto</a></p></c:if>
<p><a href="${ctx}/vuelta-busqueda">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
